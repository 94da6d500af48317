// Function plotting for index.html: reads y = an expression in x and draws it on a canvas with axes
// and a unit grid, the origin in the middle and the shorter side spanning -10...10. Touches no DOM
// when loaded, so node can load it too.
(function (global) {
    var FUNCTIONS = {sin: Math.sin, cos: Math.cos, tan: Math.tan, sqrt: Math.sqrt, abs: Math.abs, ln: Math.log, exp: Math.exp};
    var CONSTANTS = {pi: Math.PI, e: Math.E};

    // The expression as a function of x; throws "表达式有误" when it cannot be read.
    function parse(text) {
        var s = String(text).replace(/\s+/g, '').replace(/\u2212/g, '-').toLowerCase();
        var i = 0;

        function fail() {
            throw new Error('表达式有误');
        }

        function eat(c) {
            if (s[i] === c) {
                i++;
                return true;
            }
            return false;
        }

        // sum := product (('+' | '-') product)*
        function sum() {
            var f = product();
            for (;;) {
                if (eat('+')) {
                    f = (function (a, b) { return function (x) { return a(x) + b(x); }; })(f, product());
                } else if (eat('-')) {
                    f = (function (a, b) { return function (x) { return a(x) - b(x); }; })(f, product());
                } else {
                    return f;
                }
            }
        }

        // product := unary (('*' | '/') unary)*
        function product() {
            var f = unary();
            for (;;) {
                if (eat('*')) {
                    f = (function (a, b) { return function (x) { return a(x) * b(x); }; })(f, unary());
                } else if (eat('/')) {
                    f = (function (a, b) { return function (x) { return a(x) / b(x); }; })(f, unary());
                } else {
                    return f;
                }
            }
        }

        // unary := ('-' | '+') unary | power
        function unary() {
            if (eat('-')) {
                var g = unary();
                return function (x) { return -g(x); };
            }
            if (eat('+')) {
                return unary();
            }
            return power();
        }

        // power := atom ('^' unary)?, so 2^3^2 is 2^(3^2) and -x^2 is -(x^2)
        function power() {
            var base = atom();
            if (eat('^')) {
                var exponent = unary();
                return function (x) { return Math.pow(base(x), exponent(x)); };
            }
            return base;
        }

        // atom := number | x | pi | e | function '(' sum ')' | '(' sum ')'
        function atom() {
            var number = /^(\d+\.?\d*|\.\d+)/.exec(s.slice(i));
            if (number) {
                i += number[0].length;
                var value = parseFloat(number[0]);
                return function () { return value; };
            }
            if (eat('(')) {
                var inner = sum();
                if (!eat(')')) fail();
                return inner;
            }
            var name = /^[a-z]+/.exec(s.slice(i));
            if (!name) fail();
            name = name[0];
            i += name.length;
            if (name === 'x') return function (x) { return x; };
            if (CONSTANTS.hasOwnProperty(name)) {
                var constant = CONSTANTS[name];
                return function () { return constant; };
            }
            if (!FUNCTIONS.hasOwnProperty(name) || !eat('(')) fail();
            var fn = FUNCTIONS[name], arg = sum();
            if (!eat(')')) fail();
            return function (x) { return fn(arg(x)); };
        }

        var f = sum();
        if (i !== s.length) fail();
        return f;
    }

    // Pixels per unit and the origin's pixel on a w x h canvas.
    function view(w, h) {
        return {unit: Math.min(w, h) / 20, ox: w / 2, oy: h / 2};
    }

    // The canvas pixel [px, py] of the point (x, y).
    function toPixel(x, y, w, h) {
        var v = view(w, h);
        return [v.ox + x * v.unit, v.oy - y * v.unit];
    }

    // Draws the grid, the axes and, when f is given, its graph, one sample per pixel column.
    function draw(ctx, f, w, h) {
        var v = view(w, h), k, p;
        ctx.fillStyle = '#FFFFFF';
        ctx.fillRect(0, 0, w, h);
        ctx.lineWidth = 1;
        ctx.strokeStyle = '#E3E6EB';
        ctx.beginPath();
        for (k = Math.ceil(-v.ox / v.unit); k <= v.ox / v.unit; k++) {
            ctx.moveTo(v.ox + k * v.unit, 0);
            ctx.lineTo(v.ox + k * v.unit, h);
        }
        for (k = Math.ceil(-v.oy / v.unit); k <= v.oy / v.unit; k++) {
            ctx.moveTo(0, v.oy + k * v.unit);
            ctx.lineTo(w, v.oy + k * v.unit);
        }
        ctx.stroke();
        ctx.strokeStyle = '#333333';
        ctx.beginPath();
        ctx.moveTo(0, v.oy);
        ctx.lineTo(w, v.oy);
        ctx.moveTo(v.ox, 0);
        ctx.lineTo(v.ox, h);
        ctx.stroke();
        if (!f) return;
        ctx.lineWidth = 2;
        ctx.strokeStyle = '#3F7CF0';
        ctx.beginPath();
        var penDown = false;
        for (var px = 0; px <= w; px++) {
            p = toPixel((px - v.ox) / v.unit, f((px - v.ox) / v.unit), w, h);
            // A gap where there is no value or where it leaves the canvas far behind (tan's poles)
            if (!isFinite(p[1]) || Math.abs(p[1] - v.oy) > 10 * h) {
                penDown = false;
                continue;
            }
            if (penDown) {
                ctx.lineTo(p[0], p[1]);
            } else {
                ctx.moveTo(p[0], p[1]);
            }
            penDown = true;
        }
        ctx.stroke();
    }

    var Plot = {parse: parse, toPixel: toPixel, draw: draw};
    if (typeof module !== 'undefined' && module.exports) {
        module.exports = Plot;
    } else {
        global.Plot = Plot;
    }
})(this);
